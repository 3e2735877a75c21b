// Stand-in: Minecraft's client.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_437 field_1755;
    private final class_1144 soundManager = new class_1144();

    public static class_310 method_1551() { return INSTANCE; }
    public void method_1507(class_437 screen) { field_1755 = screen; }
    public class_1144 method_1483() { return soundManager; }
    /**
     * Runs the task at once; Minecraft queues off-thread calls for the client thread.
     */
    public void execute(Runnable task) { task.run(); }
}
