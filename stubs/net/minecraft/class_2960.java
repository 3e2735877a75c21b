// Stand-in: Minecraft's Identifier.
package net.minecraft;

public record class_2960(String namespace, String path) {
    public static class_2960 method_60655(String namespace, String path) { return method_60654(namespace + ":" + path); }
    public static class_2960 method_60654(String id) {
        // Bad ids throw IllegalArgumentException here; Minecraft throws its own
        // InvalidIdentifierException.
        if (!id.matches("([a-z0-9_.-]+:)?[a-z0-9_./-]+")) throw new IllegalArgumentException("Bad id " + id);
        return id.contains(":") ? new class_2960(id.split(":")[0], id.split(":")[1]) : new class_2960("minecraft", id);
    }
    public static class_2960 method_12829(String id) { try { return method_60654(id); } catch (RuntimeException e) { return null; } }
    public String toString() { return namespace + ":" + path; }
}
