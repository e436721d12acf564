/*
 * Marker annotation with no members, usable only on parameters, methods and fields.
 */
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
public @interface ValueTarget {}
