// Stand-in for the SDK's mark of a class that the script engine exposes to scripts.
package kd.sdk.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SdkScriptWrapper {
    Class<?> javaType();
    String scriptName();
}
