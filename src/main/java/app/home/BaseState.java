package app.home;

public final class BaseState extends f.d.a.b.a {
    public static final int DEFAULT = 0;

    protected BaseState() {
        super(null);
    }
}
