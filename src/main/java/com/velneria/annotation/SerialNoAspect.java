/*
 * Around advice for methods annotated with CheckSerialNo that applies two gates in order: the same
 * startLoginActivity check used for CheckLogin, then a non-null getCurrentCarCord from the
 * VehicleLogic instance; failing either returns null without calling the method.
 */
package com.velneria.annotation;

import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.general.six.utils.ActivityStackUtils;
import com.renvenix.golo3.general.six.utils.L;
import com.renvenix.golo3.utils.GoloIntentManager;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class SerialNoAspect {
    final String TAG = SerialNoAspect.class.getSimpleName();

    @Pointcut("execution(@com.velneria.annotation.CheckSerialNo * *(..))")//方法切入点
    public void pointcutMethod() {
    }

    /**
     * 在连接点进行方法替换
     */
    @Around("pointcutMethod()")
    public Object aroundMethod(ProceedingJoinPoint point) throws Throwable {
        L.i(TAG, "aroundMethod");

        if (GoloIntentManager.startLoginActivity(ActivityStackUtils.topActivity())) return null;
        // This is reached only after the first gate passes, so a call blocked there never queries
        // VehicleLogic.
        if (VehicleLogic.getInstance().getCurrentCarCord() == null) return null;
        return point.proceed();
    }
}
