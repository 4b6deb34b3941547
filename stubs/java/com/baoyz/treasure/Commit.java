// Stand-in for Treasure (com.baoyz.treasure): marks a setter whose write is committed at once. The implementation
// is the committed generated class, so nothing reads this at run time.
package com.baoyz.treasure;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface Commit {
}
