/*
 * Exposes two POST endpoints under /task that pass requests straight to TaskService. One schedules
 * a one-shot job from a JSON TaskInfo body and returns its job key as text. The other takes that
 * same key as a request parameter and removes the job.
 */
package com.fenlenex.mall.task.controller;

import com.fenlenex.mall.task.model.TaskInfo;
import com.fenlenex.mall.task.service.TaskService;

import java.text.ParseException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/task")
public class TaskController {
    @Autowired
    private TaskService taskService;

    /**
     * 添加定时任务
     * @param taskInfo
     * @return
     */
    @PostMapping("/addTimedTask")
    public String addTimedTask(@RequestBody TaskInfo taskInfo) throws ParseException {
        // The returned key has the form "group.name", which is the form deleteTimedTask expects
        // back; a ParseException from a malformed runDate propagates out of this method.
        return taskService.addTimedTask(taskInfo);
    }


    /**
     * 删除指定的job定时任务
     * @param jobKey
     * @return
     */
    @PostMapping("/deleteTimedTask")
    public boolean deleteTimedTask(@RequestParam("jobKey") String jobKey) throws ParseException {
        // Returns false when the key names no scheduled job or when the scheduler throws.
        return taskService.deleteTimedTask(jobKey);
    }
}
