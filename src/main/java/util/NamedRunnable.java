package util;

/**
 * A Runnable with a name, whose work is done in execute().
 */
public abstract class NamedRunnable implements Runnable {

    private final String name;

    public NamedRunnable(String name) {
        this.name = name;
    }

    /**
     * Final, so subclasses put their work in execute() rather than overriding run().
     */
    @Override
    public final void run() {
        execute();
    }

    public abstract void execute();
}
