/*
 * Schedules and removes one-shot Quartz jobs through the injected Scheduler. addTimedTask builds a
 * JobDetail of the class chosen by TaskInfo's jobType, puts the data string under "data" in its
 * JobDataMap, fires it once at runDate, and returns the job key as text. deleteTimedTask parses
 * that text back into a JobKey, checks that the job exists, then deletes it.
 */
package com.fenlenex.mall.task.service.impl;

import com.lorne.core.framework.utils.DateUtil;
import com.fenlenex.mall.task.model.TaskInfo;
import com.fenlenex.mall.task.service.TaskService;

import java.text.ParseException;

import org.quartz.JobBuilder;
import org.quartz.JobDetail;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.Trigger;
import org.quartz.TriggerBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TaskServiceImpl implements TaskService {
    private static final Logger log = LoggerFactory.getLogger(TaskServiceImpl.class);

    @Autowired
    private Scheduler sched;


    /**
     * 添加定时任务
     * @param info
     * @return
     * @throws ParseException
     */
    @Override
    public String addTimedTask(TaskInfo info) throws ParseException {

        // No identity is set, so Quartz generates a unique name in its default group; that key is
        // what the caller gets back.
        JobDetail job = JobBuilder.newJob(info.getJobClass()).build();
        job.getJobDataMap().put("data", info.getData());

        // A trigger with only startAt and no schedule fires once at that time; runDate must follow
        // the yyyy-MM-dd HH:mm:ss pattern.
        Trigger trigger = TriggerBuilder.newTrigger().startAt(DateUtil.parseDate(info.getRunDate(),"yyyy-MM-dd HH:mm:ss")).build();
        JobKey jobKey = null;
        try {
            sched.scheduleJob(job,trigger);
            jobKey = job.getKey();
        } catch (SchedulerException e) {
            // The SchedulerException becomes an unchecked error, so no key is returned when
            // scheduling fails.
            throw new RuntimeException("创建任务失败！");
        }

        return jobKey != null ? jobKey.toString() : "";
    }


    /**
     * 删除定时任务
     * @param jobKeyStr
     * @return
     */
    @Override
    public boolean deleteTimedTask(String jobKeyStr) {

        // Splits the "group.name" text from addTimedTask: for "DEFAULT.abc", jobKeys[0] is the
        // group DEFAULT and jobKeys[1] is the name abc. Text without a dot has no jobKeys[1] and
        // throws, and anything after a second dot is dropped.
        String[] jobKeys = jobKeyStr.split("\\.");
        JobKey jobKey = new JobKey(jobKeys[1], jobKeys[0]);

        // A missing job returns false without calling deleteJob.
        if (!checkExists(jobKey)) {
            return false;
        } else {
            try {
                return sched.deleteJob(jobKey);
            } catch (SchedulerException e) {
                // Scheduler failures are printed and fall through to the final false.
                e.printStackTrace();
            }
        }

        return false;
    }


    /**
     * 根据jobkey检测是否存在
     * @param jobKey
     * @return
     */
    private boolean checkExists(JobKey jobKey) {
        try {
            // A SchedulerException counts as not existing, so deleteTimedTask skips deletion and
            // returns false.
            return sched.checkExists(jobKey);
        } catch (SchedulerException e) {
            e.printStackTrace();
        }

        return false;

    }
}
