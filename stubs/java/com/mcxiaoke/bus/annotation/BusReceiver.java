// Stand-in for xBus (com.mcxiaoke.bus.annotation): marks a one-parameter method that receives the
// events posted on the Bus whose class fits its parameter type.
package com.mcxiaoke.bus.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface BusReceiver {
}
