// Stand-in for the agent-survey server, which can't be had here. Run from the project's root:
//   java stubs/AgentSurveyServer.java PORT AUDITS_FILE
// It takes POSTed JSON at /agent_survey/ on this machine. Action 500 logs a surveyor in against
// stubs/surveyors.txt (username, password, id, name; tab-separated); action 502 appends the audit
// as one line to AUDITS_FILE and prints it; anything else gets 400.
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AgentSurveyServer {
    public static void main(String[] args) throws IOException {
        Path audits = Path.of(args[1]);
        List<String> surveyors = Files.readAllLines(Path.of("stubs", "surveyors.txt"));
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        server.createContext("/agent_survey/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String action = field(body, "action");
            int code = 200;
            String reply = "{\"status\":\"failure\"}";
            if ("500".equals(action)) {
                for (String line : surveyors) {
                    String[] s = line.split("\t");
                    if (s.length == 4 && s[0].equals(field(body, "username")) && s[1].equals(field(body, "password"))) {
                        reply = "{\"status\":\"success\",\"data_collector_id\":\"" + s[2]
                                + "\",\"data_collector_name\":\"" + s[3] + "\"}";
                    }
                }
            } else if ("502".equals(action)) {
                String line = body.replace("\n", " ") + "\n";
                Files.writeString(audits, line, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                System.out.print(line);
                reply = "{\"status\":\"success\"}";
            } else {
                code = 400;
            }
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(code, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.out.println("Agent-survey stand-in on http://127.0.0.1:" + args[0] + "/agent_survey/");
    }

    /** The value of a top-level string or number field of a flat JSON object, or null. */
    private static String field(String json, String key) {
        Matcher m = Pattern.compile("\"" + Pattern.quote(key) + "\"\\s*:\\s*(?:\"((?:[^\"\\\\]|\\\\.)*)\"|(-?\\d+))")
                .matcher(json);
        return m.find() ? (m.group(1) != null ? m.group(1) : m.group(2)) : null;
    }
}
