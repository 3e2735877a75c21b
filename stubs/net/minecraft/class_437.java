// Stand-in: Minecraft's Screen.
package net.minecraft;

public abstract class class_437 {
    public int field_22789 = 427, field_22790 = 240;
    protected final class_327 field_22793 = new class_327();

    protected class_437(class_2561 title) {}
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) { context.method_25294(0, 0, field_22789, field_22790, 0xC0101010); }
    /**
     * Always false; Minecraft's Screen passes clicks to its children.
     */
    public boolean method_25402(double mouseX, double mouseY, int button) { return false; }
    public void method_25419() { class_310.method_1551().method_1507(null); }
}
