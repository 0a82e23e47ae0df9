/*
 * Abstract type joining the reflection interfaces AnnotatedElement and Member, adding no members.
 */
package unnamed;

import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Member;

public abstract class ReflectMember implements AnnotatedElement, Member {}
