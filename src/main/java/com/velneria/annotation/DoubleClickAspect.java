/*
 * Around advice for every execution of a method annotated with CheckDoubleClick: it logs, then
 * returns null without running the method when Utils.isTooWorryClick() reports true, and otherwise
 * proceeds and returns the method's own result.
 */
package com.velneria.annotation;

import com.renvenix.golo3.general.six.utils.L;
import com.renvenix.golo3.general.tools.Utils;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class DoubleClickAspect {
    final String TAG = DoubleClickAspect.class.getSimpleName();

    /**
     * Matches methods annotated with CheckDoubleClick.
     */
    @Pointcut("execution(@com.velneria.annotation.CheckDoubleClick * *(..))")//方法切入点
    public void pointcutMethod() {
    }

    /**
     * 在连接点进行方法替换
     */
    @Around("pointcutMethod()")
    public Object aroundMethod(ProceedingJoinPoint point) throws Throwable {
        L.i(TAG, "aroundMethod");

        // When skipped, the annotated body never runs and the caller receives null as the result.
        if (Utils.isTooWorryClick()) return null;
        return point.proceed();
    }
}
