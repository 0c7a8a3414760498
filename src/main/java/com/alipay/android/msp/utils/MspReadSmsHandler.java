/*
 * Runs queued SMS reading tasks on a single background thread. addSmsBean pushes a task on a stack
 * and wakes the thread; the thread pops tasks, newest first. For each task it polls the inbox
 * through the shared SmsReader until a text is found, the task's read time runs out, or dispose
 * sets the reader's stop flag. That stop flag is shared by all tasks and is cleared again by the
 * next addSmsBean.
 */
package com.alipay.android.msp.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.android.msp.framework.helper.MspReadSmsArgs;

import java.lang.ref.WeakReference;
import java.util.Stack;

public class MspReadSmsHandler {

    private        Stack<MspReadSmsTool> mList    = new Stack<MspReadSmsTool>();
    private        SmsReader             mSmsReader;
    private static MspReadSmsHandler     mInstance;
    private final Object Lock  = new Object();
    private final Object Lock1 = new Object();
    private final Object initLock = new Object();

    /**
     * Double-checked lazy singleton; only the first caller's context reaches the worker thread.
     */
    public static MspReadSmsHandler getInstance(Context context) {
        if (mInstance == null) {
            synchronized (MspReadSmsHandler.class) {
                if (mInstance == null) {
                    mInstance = new MspReadSmsHandler(context);
                }
            }
        }
        return mInstance;
    }

    private MspReadSmsHandler(Context context) {
        mSmsReader = new SmsReader();
        ReadThread mThread = new ReadThread(context);
        try {
            synchronized (initLock) {
                mThread.start();
                // initLock is held from before start until wait releases it, so the thread's
                // notify cannot come first. The constructor returns once the thread runs.
                initLock.wait();
            }
        } catch (InterruptedException e) {
            LogUtil.printExceptionStackTrace(e);
        }
    }

    public void addSmsBean(MspReadSmsTool tool) {
        // Clearing the stop flag lets a new task run after dispose ended the last one.
        mSmsReader.setStop(false);
        synchronized(Lock1) {
            mList.push(tool);
        }
        // The worker holds Lock while it checks for an empty stack and waits, so this notify
        // cannot slip in between and be lost.
        synchronized (Lock) {
            Lock.notifyAll();
        }
    }

    private boolean isListEmpty() {
        synchronized(Lock1) {
            return mList.isEmpty();
        }
    }

    public static void dispose() {
        if (mInstance != null) {
            mInstance.getSmsReader().stop();
        }
    }

    private void readSms(MspReadSmsTool tool, Context context) {
        MspReadSmsArgs mReadSmsArgs = tool.getReadSmsArgs();
        String rules = mReadSmsArgs.getDataByKey("rules");
        String template = mReadSmsArgs.getDataByKey("temp");
        String tmpGroup = mReadSmsArgs.getDataByKey("tmp_group");
        // Read time is in seconds, so the default 180 becomes 180000 ms below. A missing or
        // non-numeric value throws; the worker logs it and takes the next task.
        int readTime = Integer.parseInt(mReadSmsArgs.getDataByKey("read_time"));
        String[] ruleArray = rules.split(",");
        int group = Integer.parseInt(tmpGroup);
        long start = System.currentTimeMillis();
        long readTimeLong = readTime * 1000;

        LogUtil.record(15, "phonecashiermsp", "MspReadSmsHandler.readSms", "Runnable" + readTimeLong + "  " + start);
        circleRead(mReadSmsArgs, mSmsReader, ruleArray, template, group, context, start, readTimeLong, tool.getLastReqTime());
    }

    private SmsReader getSmsReader() {
        return mSmsReader;
    }

    private void circleRead(MspReadSmsArgs mReadSmsArgs, SmsReader smsReader, String[] ruleArray, String template, int group, Context context, long start, long readTimeLong, long lastNetReqTime) {
        long startReadTime = System.currentTimeMillis();
        String values = null;
        while (!smsReader.isStop() && (System.currentTimeMillis() - start < readTimeLong) && TextUtils.isEmpty(values)) {
            LogUtil.record(15, "phonecashiermsp", "MspReadSmsHandler.circleRead", "ReadSms while");
            try {
                // The delay counts from the previous read's start, so a 400 ms read leaves a 2100
                // ms sleep and reads begin about every 2.5 s. The first read comes after about 2.5
                // s.
                long sleepTime = 2500 - (System.currentTimeMillis() - startReadTime);
                if (sleepTime > 0) {
                    Thread.sleep(sleepTime);
                }
            } catch (InterruptedException e) {
                LogUtil.printExceptionStackTrace(e);
            }
            startReadTime = System.currentTimeMillis();
            if (TextUtils.isEmpty(values)) {
                values = smsReader.readSms(context, ruleArray, template, group, lastNetReqTime);
            }
            if (!TextUtils.isEmpty(values)) {
                mReadSmsArgs.readSuccess(values);
                return;
            }
            LogUtil.record(2, "phonecashiermsp", "MspReadSmsHandler.circleRead", "read sms value is empty");
        }
    }

    class ReadThread extends Thread {
        WeakReference<Context> mContextWeakReference;

        ReadThread(Context context) {
            mContextWeakReference = new WeakReference<Context>(context);
        }

        @Override
        public void run() {
            synchronized (initLock) {
                initLock.notify();
            }
            while (true) {
                synchronized (Lock) {
                    try {
                        if (isListEmpty()) Lock.wait();
                    } catch (InterruptedException e) {
                        LogUtil.printExceptionStackTrace(e);
                    }
                }
                // A task occupies the thread for up to its read time, so tasks pushed meanwhile
                // wait their turn.
                while (!isListEmpty()) {
                    MspReadSmsTool tool = mList.pop();
                    try {
                        // The context is held weakly so this thread does not keep it alive.
                        readSms(tool, mContextWeakReference.get());

                    } catch (Exception e) {
                        LogUtil.printExceptionStackTrace(e);
                    }
                }
            }
        }
    }
}
