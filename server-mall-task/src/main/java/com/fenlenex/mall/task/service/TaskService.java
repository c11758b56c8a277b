package com.fenlenex.mall.task.service;

import com.fenlenex.mall.task.model.TaskInfo;

import java.text.ParseException;

public interface TaskService {

    /**
     * 添加定时任务
     * @param taskInfo
     * @return
     * @throws ParseException
     */
    String addTimedTask(TaskInfo taskInfo) throws ParseException;


    /**
     * 删除定时任务
     * @param jobKey
     * @return
     */
    boolean deleteTimedTask(String jobKey);
}
