package tz.co.vastech.abtaudit.services;

import com.birbit.android.jobqueue.scheduling.GcmJobSchedulerService;

public class MyGcmJobService extends GcmJobSchedulerService {
}
