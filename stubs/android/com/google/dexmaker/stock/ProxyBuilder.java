// Stands in for dexmaker's ProxyBuilder on the JVM: builds the runtime subclass with byte-buddy.
package com.google.dexmaker.stock;

import net.bytebuddy.ByteBuddy;
import net.bytebuddy.description.modifier.FieldManifestation;
import net.bytebuddy.description.modifier.Visibility;
import net.bytebuddy.dynamic.loading.ClassLoadingStrategy;
import net.bytebuddy.dynamic.scaffold.subclass.ConstructorStrategy;
import net.bytebuddy.implementation.MethodDelegation;
import net.bytebuddy.implementation.bind.annotation.AllArguments;
import net.bytebuddy.implementation.bind.annotation.FieldValue;
import net.bytebuddy.implementation.bind.annotation.Origin;
import net.bytebuddy.implementation.bind.annotation.RuntimeType;
import net.bytebuddy.implementation.bind.annotation.SuperCall;
import net.bytebuddy.implementation.bind.annotation.This;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import static net.bytebuddy.matcher.ElementMatchers.named;
import static net.bytebuddy.matcher.ElementMatchers.not;
import static net.bytebuddy.matcher.ElementMatchers.takesArguments;

/**
 * Builds a subclass of a concrete class whose overridable methods (all but finalize) go to an
 * InvocationHandler with the superclass's own Method. Until the handler is set, that is while the
 * super constructor runs, calls go straight to the super body.
 */
public final class ProxyBuilder<T> {

    private static final String FIELD_NAME = "$__handler";

    // one proxy class per base class
    private static final Map<Class<?>, Class<?>> proxyClasses = new HashMap<Class<?>, Class<?>>();

    // set by callSuper for the one call it makes on this thread
    private static final ThreadLocal<Boolean> superCall = new ThreadLocal<Boolean>();

    private final Class<T> baseClass;
    private InvocationHandler handler;
    private Class<?>[] constructorArgTypes = new Class<?>[0];
    private Object[] constructorArgValues = new Object[0];

    private ProxyBuilder(Class<T> clazz) {
        baseClass = clazz;
    }

    public static <T> ProxyBuilder<T> forClass(Class<T> clazz) {
        return new ProxyBuilder<T>(clazz);
    }

    public ProxyBuilder<T> constructorArgTypes(Class<?>... constructorArgTypes) {
        this.constructorArgTypes = constructorArgTypes;
        return this;
    }

    public ProxyBuilder<T> constructorArgValues(Object... constructorArgValues) {
        this.constructorArgValues = constructorArgValues;
        return this;
    }

    public ProxyBuilder<T> handler(InvocationHandler handler) {
        this.handler = handler;
        return this;
    }

    /**
     * Classes are built in memory, so the directory is not used.
     */
    public ProxyBuilder<T> dexCache(File dexCache) {
        return this;
    }

    public T build() throws IOException {
        Class<? extends T> proxyClass = proxyClassFor(baseClass);
        try {
            T result = proxyClass.getConstructor(constructorArgTypes).newInstance(constructorArgValues);
            Field field = proxyClass.getDeclaredField(FIELD_NAME);
            field.setAccessible(true);
            field.set(result, handler);
            return result;
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No constructor for " + baseClass.getName(), e);
        }
    }

    /**
     * Runs the superclass body of method on proxy, on the calling thread, without the handler.
     * Calls the body makes on the proxy go through the handler again.
     */
    public static Object callSuper(Object proxy, Method method, Object... args) throws Throwable {
        if (!Modifier.isPublic(method.getModifiers())) {
            method.setAccessible(true);
        }
        superCall.set(Boolean.TRUE);
        try {
            return method.invoke(proxy, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        } finally {
            superCall.remove();
        }
    }

    @SuppressWarnings("unchecked")
    private static synchronized <T> Class<? extends T> proxyClassFor(Class<T> baseClass) {
        Class<?> proxyClass = proxyClasses.get(baseClass);
        if (proxyClass == null) {
            // a child of the base class's loader, so it also works inside Robolectric's sandbox
            proxyClass = new ByteBuddy()
                    .subclass(baseClass, ConstructorStrategy.Default.IMITATE_SUPER_CLASS)
                    .defineField(FIELD_NAME, InvocationHandler.class, Visibility.PRIVATE,
                            FieldManifestation.VOLATILE)
                    .method(not(named("finalize").and(takesArguments(0))))
                    .intercept(MethodDelegation.to(Dispatcher.class))
                    .make()
                    .load(baseClass.getClassLoader(), ClassLoadingStrategy.Default.WRAPPER)
                    .getLoaded();
            proxyClasses.put(baseClass, proxyClass);
        }
        return (Class<? extends T>) proxyClass;
    }

    /**
     * Target of every generated method.
     */
    public static class Dispatcher {

        @RuntimeType
        public static Object intercept(@This Object proxy, @Origin Method method,
                                       @AllArguments Object[] args,
                                       @FieldValue(FIELD_NAME) InvocationHandler handler,
                                       @SuperCall Callable<?> superMethod) throws Throwable {
            if (handler == null || superCall.get() != null) {
                superCall.remove();
                return superMethod.call();
            }
            return handler.invoke(proxy, method, args);
        }
    }
}
