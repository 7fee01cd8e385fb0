/*
 * Supplies the audit wizard's page list through the onNewRootPageList override: seven pages, each
 * collecting one section of answers and reporting its own completeness.
 */
package tz.co.vastech.abtaudit;

import android.content.Context;

import tz.co.vastech.abtaudit.model.AbstractWizardModel;
import tz.co.vastech.abtaudit.model.BankingServicePage;
import tz.co.vastech.abtaudit.model.FifthPage;
import tz.co.vastech.abtaudit.model.FirstPage;
import tz.co.vastech.abtaudit.model.FourthPage;
import tz.co.vastech.abtaudit.model.PageList;
import tz.co.vastech.abtaudit.model.SecondPage;
import tz.co.vastech.abtaudit.model.SixthPage;
import tz.co.vastech.abtaudit.model.ThirdPage;

public class AuditWizardModel extends AbstractWizardModel{
    public AuditWizardModel(Context context){
        super(context);
    }

    @Override
    protected PageList onNewRootPageList() {
        // The list holds the pages in this order, with BankingServicePage between ThirdPage and
        // FourthPage. Each page is marked required, and setRequired returns its page so the call
        // chains inside the argument list.
        return new PageList(
                new FirstPage(this, "Agent Merchandizing").setRequired(true),
                new SecondPage(this, "Agent Weekly Activity").setRequired(true),
                new ThirdPage(this, "Competition Analysis 1").setRequired(true),
                new BankingServicePage(this, "Competition Analysis 2").setRequired(true),
                new FourthPage(this, "Awareness Test").setRequired(true),
                new FifthPage(this, "Agent Requirements").setRequired(true),
                new SixthPage(this, "Surveyor Remarks").setRequired(true)
        );
    }
}
