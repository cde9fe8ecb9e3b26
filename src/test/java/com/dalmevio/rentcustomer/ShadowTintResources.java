package com.dalmevio.rentcustomer;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.TintResources;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * AppCompat 23.2's TintResources takes the system class loader, which under Robolectric is not the
 * sandbox's: framework drawables inflated by class name (a ProgressBar's) then fail. This keeps
 * the wrapped resources' class loader.
 */
@Implements(value = TintResources.class, isInAndroidSdk = false)
public class ShadowTintResources extends ShadowResources {
    @RealObject
    private TintResources real;

    @Implementation
    protected void __constructor__(Context context, Resources resources) {
        Shadow.invokeConstructor(TintResources.class, real, ClassParameter.from(Context.class, context),
                ClassParameter.from(Resources.class, resources));
        ReflectionHelpers.setField(Resources.class, real, "mClassLoader", resources.getClassLoader());
    }
}
