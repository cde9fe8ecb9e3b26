/*
 * Ties a host that can refresh (an activity or a fragment) to a BaseControl chosen by reflection
 * from the generic type arguments of the host's superclass. When a control is found it also gets a
 * MessageProxy over the handler and a fresh ModelMap. Lifecycle calls are passed to the control
 * whenever one exists. From onCreate to onDestroy the helper listens for REFRENSH, queues the
 * messages whose bundle names the host's exact class, and hands them to host.onRefresh on the next
 * onResume. onResume also builds the control if onCreate has not.
 */
package com.dalmevio.rentcustomer.proxyhelper;

import android.content.Context;
import android.os.Bundle;

import com.dalmevio.rentcustomer.common.IRefreshBack;
import com.dalmevio.rentcustomer.event.message.EventCenter;
import com.dalmevio.rentcustomer.event.message.EventMessage;
import com.dalmevio.rentcustomer.event.message.MessageType;
import com.dalmevio.rentcustomer.proxy.ControlFactory;
import com.dalmevio.rentcustomer.proxy.MessageProxy;
import com.dalmevio.rentcustomer.proxy.ModelMap;
import com.dalmevio.rentcustomer.proxy.handler.BaseHandler;
import com.dalmevio.rentcustomer.ui.control.BaseControl;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;

public abstract class BaseAsyncHelper<T extends BaseControl, R extends IRefreshBack> implements
		EventCenter.EventListener {

    protected T control;

    public T getControl() {
        return control;
    }

    public MessageProxy getMessageProxy() {
        return messageProxy;
    }

    public ModelMap getModelMap() {
        return modelMap;
    }

    public Context getContext() {
        return handler.getContext();
    }

    protected MessageProxy messageProxy;

    protected BaseHandler handler;

    protected ModelMap modelMap;

    // 等待刷新的消息
    private Set<EventMessage> pendingMessages;
	
	/**
	 * The host's runtime class drives both the control lookup and the REFRENSH matching, and its
	 * onRefresh receives queued messages.
	 */
	protected R host;

	/**
	 * 构造方法
	 */
	public BaseAsyncHelper(R host, BaseHandler handler) {
		this.host = host;
		this.handler = handler;
	}

	public void onCreate() {
		// Paired with the removal in onDestroy, so refresh requests are queued even while the host
		// is paused or stopped.
		EventCenter.getInstance().regiestListener(this, MessageType.REFRENSH);
		initControl();
	}

	public void onStart() {
		if (control != null) {
			control.onStart();
		}
	}

	public void onResume() {
		// If the lookup in onCreate found nothing, it is retried on each resume; control stays
		// null again when the host's generics name no suitable type.
		if (control == null || messageProxy == null) {
			initControl();
		}
        // 有消息等待刷新
        if (pendingMessages != null) {
            // Messages are removed from the set after delivery, so each one is delivered once.
            // The request code falls back to 0 when the bundle has none.
            for (EventMessage message : pendingMessages) {
                // Only REFRENSH messages enter the set, and notifyed has already cast their data
                // to Bundle, so this cast matches what was queued.
                Bundle bundle = (Bundle) message.data;
                host.onRefresh(bundle.getInt("message_requestCode", 0), bundle);
            }
            // Clearing once after the loop, and not removing inside it, avoids changing the
            // HashSet while it is being iterated.
            pendingMessages.clear();
        }
	}

	public void onPause() {
		if (control != null) {
			control.onPause();
		}
	}

	public void onStop() {
		if (control != null) {
			control.onStop();
		}
	}

	public void onDestroy() {
        // Removes the listener added in onCreate, so a destroyed host stops queuing refresh
        // messages.
        EventCenter.getInstance().unregiestListener(this, MessageType.REFRENSH);
		if (control != null) {
			control.onDestroy();
		}
	}

	@Override
	public void notifyed(EventMessage message) {
		switch (message.type) {
        case REFRENSH:
            // The sender puts the target class in the bundle under "message_clazz", and the match
            // is by exact class: a subclass of the named class is not queued. The set is a
            // HashSet, so a message already in it is not added twice.
            Class<?> clazz = (Class<?>) ((Bundle) message.data).getSerializable("message_clazz");
            if (host.getClass() == clazz) {
                if (pendingMessages == null) {
                    pendingMessages = new HashSet<>();
                }
                pendingMessages.add(message);
            }
            break;
        default:
            break;
        }
	}

    private void initControl() {
        // Only two levels are tried: first the generic superclass of the host's class, then that
        // of its parent. Example: if the host extends a generic base with a control type argument,
        // the first call finds it; if the host extends a non-generic subclass of that base, the
        // first superclass type is not parameterized and the second call finds it.
        Class<?> targetClazz = host.getClass();
        resolveControl(targetClazz);
        if (control == null) {
            // find super class
            resolveControl(targetClazz.getSuperclass());
        }
    }

    @SuppressWarnings("unchecked")
    private void resolveControl(Class<?> target) {
        // A type argument is accepted only if it is BaseControl itself or a direct subclass; a
        // subclass two levels below BaseControl, or an argument that is not a plain Class, is
        // skipped. The first accepted argument wins. Each successful lookup creates a new
        // MessageProxy and ModelMap, replacing any earlier ones.
        Type type = target.getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            for (Type t : ((ParameterizedType) type).getActualTypeArguments()) {
                if (t instanceof Class<?>) {
                    Class<?> clazz = ((Class<?>) t);
                    if (clazz.equals(BaseControl.class) || (clazz.getSuperclass() != null
                            && clazz.getSuperclass().equals(BaseControl.class))) {
                        messageProxy = new MessageProxy(this.handler);
                        control = (T) ControlFactory.getControlInstance(clazz, messageProxy);
                        modelMap = new ModelMap();
                        control.setModel(modelMap);
                        break;
                    }
                }
            }
        }
    }
}
