// Stand-in for AliWeex's work flow helper (com.alibaba.aliweex.plugin): a chain of steps, each step's result the next
// step's input, run on the calling thread, a new thread or one serial worker; a filter that holds stops the chain (and
// tells its cancel listener), a branch runs its step over each item of a list and hands the results on.
package com.alibaba.aliweex.plugin;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WorkFlow {
    private static final ExecutorService SERIAL = Executors.newSingleThreadExecutor();

    public interface Action<I, O> {
        O call(I input);
    }

    /** A last step: takes the chain's value and ends it. */
    public abstract static class EndAction<I> implements Action<I, Void> {
        public abstract void end(I input);

        @Override
        public Void call(I input) {
            end(input);
            return null;
        }
    }

    /** Stops the chain when {@link #filter} holds for the value (by default: when {@link #isNull} does). */
    public abstract static class Filter<T> implements Action<T, T> {
        protected boolean filter(T input) {
            return isNull(input);
        }

        protected boolean isNull(T input) {
            return input == null;
        }

        @Override
        public T call(T input) {
            return input;
        }
    }

    /** Runs {@link #branch} for each item of its list and hands on their results, by index. */
    public abstract static class Branch<T> implements Action<Object, BranchResults<T>> {
        private final List<?> items;

        public Branch(List<?> items) {
            this.items = items;
        }

        public abstract T branch(int index, Object item);

        @Override
        public BranchResults<T> call(Object input) {
            BranchResults<T> results = new BranchResults<T>();
            if (items != null) {
                for (int i = 0; i < items.size(); i++) {
                    results.add(branch(i, items.get(i)));
                }
            }
            return results;
        }
    }

    public static class BranchResults<T> extends ArrayList<T> {
    }

    public static class Flow {
        public interface CancelListener {
            void onCancel();
        }
    }

    public static class Work {
        private final List<Action> steps = new ArrayList<Action>();
        private int thread; // 0 calling thread, 1 new thread, 2 serial worker
        private Flow.CancelListener cancelListener;

        public static Work make() {
            return new Work();
        }

        public Work runOnNewThread() {
            thread = 1;
            return this;
        }

        public Work runOnSerialTask(int timeoutMillis) {
            thread = 2;
            return this;
        }

        public Work serialTask(Action action) {
            return runOnSerialTask(0).next(action);
        }

        public Work next(Action action) {
            steps.add(action);
            return this;
        }

        public Work branch(Branch branch) {
            return next(branch);
        }

        /** Told when a filter stops the chain. */
        public Work onCancel(Flow.CancelListener listener) {
            cancelListener = listener;
            return this;
        }

        public void flow() {
            Runnable run = new Runnable() {
                @Override
                public void run() {
                    Object value = null;
                    for (Action step : steps) {
                        if (step instanceof Filter && ((Filter) step).filter(value)) {
                            if (cancelListener != null) {
                                cancelListener.onCancel();
                            }
                            return;
                        }
                        value = step.call(value);
                    }
                }
            };
            if (thread == 1) {
                new Thread(run, "WorkFlow").start();
            } else if (thread == 2) {
                SERIAL.execute(run);
            } else {
                run.run();
            }
        }
    }
}
