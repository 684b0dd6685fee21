/*
 * Holds one constant: the custom permission string for JPush messages, as a nested static field.
 */
package melraria.haiyunyihao;

public final class Manifest {
    public Manifest() {
    }

    public static final class permission {
        public static final String JPUSH_MESSAGE = "melraria.haiyunyihao.permission.JPUSH_MESSAGE";
    }
}
