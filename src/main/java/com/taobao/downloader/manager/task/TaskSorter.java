/*
 * Sorts priority tasks in place, higher priority first, and among equal priorities the lower order
 * first.
 */
package com.taobao.downloader.manager.task;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TaskSorter {
    private  static class PriorityComparator implements Comparator
    {
        @Override
        public int compare(Object o1, Object o2) {
            return comparePriority((PriorityTask) o1, (PriorityTask) o2);
        }

        public int comparePriority(PriorityTask task1, PriorityTask task2) {
            // Subtracting task1 from task2 puts higher priority first: priorities 5 and 2 give 2 -
            // 5 = -3, so the task with 5 sorts ahead.
            int priority = task2.priority - task1.priority;
            if(priority == 0)
                priority = task1.order - task2.order;
            return priority;
        }
    }
    private PriorityComparator comparator;

    public TaskSorter()
    {
        comparator = new PriorityComparator();
    }

    public void sort(List<PriorityTask> tasks)
    {
        Collections.sort(tasks, comparator);
    }
}
