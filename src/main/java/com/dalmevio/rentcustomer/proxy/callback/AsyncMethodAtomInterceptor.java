/*
 * Handles calls on a generated proxy. Methods without an AsyncMethod annotation call the
 * superclass code at once and return its result. Annotated ones return null to the caller and run
 * the superclass code on a shared background thread pool. Around that run, the interceptor may
 * show a dialog through the MessageProxy beforehand, hides it afterwards, and forwards a returned
 * Message to the proxy. Atom methods are tracked by name in runningMethods, so a second call made
 * while the first is still running is dropped.
 */
package com.dalmevio.rentcustomer.proxy.callback;

import android.os.Message;
import android.os.Process;

import com.dalmevio.rentcustomer.proxy.AsyncMethod;
import com.dalmevio.rentcustomer.proxy.MessageProxy;
import com.google.dexmaker.stock.ProxyBuilder;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncMethodAtomInterceptor implements Interceptor {

    /**
     * Static, so one cached pool serves every interceptor; idle threads are reused and new ones
     * are made on demand.
     */
    private static ExecutorService executor = Executors.newCachedThreadPool();

    private MessageProxy proxy;

    /**
     * Keyed by method name only, so overloads of one atom method block one another. It is
     * synchronized because the worker thread removes names while the calling thread adds them.
     */
    private Set<String> runningMethods;

    public AsyncMethodAtomInterceptor(MessageProxy proxy) {
        this.proxy = proxy;
        runningMethods = Collections.synchronizedSet(new HashSet<String>());
    }

    @Override
    public Object intercept(final Object obj, final Method method,
                            final Object[] args) throws Throwable {
        final AsyncMethod asyncMethod = method.getAnnotation(AsyncMethod.class);
        Object result = null;
        if (asyncMethod != null) {
            switch (asyncMethod.methodType()) {
                case atom:
                    // an atom method is not started again while it is still running
                    if (runningMethods.contains(method.getName())) {
                        return null;
                    }
                    runningMethods.add(method.getName());
                    break;
                default:
                    break;
            }
            // Both flags may be set, in which case both dialog calls are made before the task
            // starts.
            if (asyncMethod.withDialog()) {
                proxy.showDialog();
            }
            if (asyncMethod.withCancelableDialog()) {
                proxy.showCancelableDialog();
            }
            executor.execute(new Runnable() {

                @Override
                public void run() {
                    // Lowers the pool thread's priority so the background work competes less with
                    // the UI thread.
                    Process
                            .setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                    Object result = null;
                    // If the target throws, deliverResult is skipped and the catch block hides the
                    // dialog; runTarget frees an atom method's name either way.
                    try {
                        // 同步方法 同步当前异步线程,阻塞式
                        result = runTarget(result);
                        deliverResult(result);
                    } catch (Throwable e) {
                        e.printStackTrace();
                        if (asyncMethod.withDialog() || asyncMethod.withCancelableDialog()) {
                            proxy.hideDialog();
                        }
                    }

                }

                // Hides the dialog after a successful run, then forwards the result only when its
                // class is exactly Message; any other return value is discarded.
                private void deliverResult(Object result) {
                    // 执行回调的方法
                    // 隐藏对话框
                    if (asyncMethod.withDialog() || asyncMethod.withCancelableDialog()) {
                        proxy.hideDialog();
                    }
                    if (result != null) {
                        if (result.getClass() == Message.class) {
                            Message message = (Message) result;
                            switch (message.arg1) {
                                case 2:
                                    // Example: a method loadData returning a Message with arg1 2
                                    // and no non-blank String obj gets obj set to
                                    // "loadDataCallBack" before it is sent.
                                    if (!(message.obj != null
                                            && message.obj instanceof String
                                            && !"".equals(message.obj.toString()
                                            .trim()))) {
                                        message.obj = method.getName() + "CallBack";
                                    }
                                    break;
                                default:
                                    break;
                            }

                            proxy.sendMessage(message);
                        }
                    }
                }

                private Object runTarget(Object result) throws Throwable {
                    switch (asyncMethod.methodType()) {
                        case atom:
                            // The name is removed once the superclass call returns or throws.
                            try {
                                result = ProxyBuilder.callSuper(obj, method, args);
                            } finally {
                                runningMethods.remove(method.getName());
                            }
                            break;
                        // Normal methods are not tracked, so overlapping calls all run.
                        case normal:
                            result = ProxyBuilder.callSuper(obj, method, args);
                            break;
                        default:
                            break;
                    }
                    return result;
                }

            });
        } else {
            result = ProxyBuilder.callSuper(obj, method, args);
        }
        return result;
    }

}
