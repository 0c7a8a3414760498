// Stand-in for the Laiwang protocol's task scheduler (com.selrovel.protocol.task): named tasks, run after their delay.
package com.selrovel.protocol.task;

public interface TaskExecutor {

    void execute(Task task);

    abstract class Task implements Runnable {
        public final String name;
        public long delay;
        public final boolean discardable;

        public Task(String name) {
            this(name, 0, false);
        }

        public Task(String name, long delay) {
            this(name, delay, false);
        }

        public Task(String name, boolean discardable) {
            this(name, 0, discardable);
        }

        public Task(String name, long delay, boolean discardable) {
            this.name = name;
            this.delay = delay;
            this.discardable = discardable;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
