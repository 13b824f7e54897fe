/*
 * Around advice for methods annotated with CheckLogin: after logging, it passes the top activity
 * from ActivityStackUtils to GoloIntentManager.startLoginActivity, and a true result skips the
 * method and returns null.
 */
package com.velneria.annotation;

import com.renvenix.golo3.general.six.utils.ActivityStackUtils;
import com.renvenix.golo3.general.six.utils.L;
import com.renvenix.golo3.utils.GoloIntentManager;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class LoginAspect {
    final String TAG = LoginAspect.class.getSimpleName();

    @Pointcut("execution(@com.velneria.annotation.CheckLogin * *(..))")//方法切入点
    public void pointcutMethod() {
    }

    /**
     * 在连接点进行方法替换
     */
    @Around("pointcutMethod()")
    public Object aroundMethod(ProceedingJoinPoint point) throws Throwable {
        L.i(TAG, "aroundMethod");

        // Only a false return lets the annotated method run, and proceed passes its return value
        // through unchanged.
        if (GoloIntentManager.startLoginActivity(ActivityStackUtils.topActivity())) return null;
        return point.proceed();
    }
}
