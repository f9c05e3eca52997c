// Stand-in for ButterKnife 7.x's @Bind field annotation (the served butterknife 8.1.0 has only
// @BindView). It marks a view field with its id; binding itself is done by the X$$ViewBinder
// classes in the tree.
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Bind {
    int[] value();
}
