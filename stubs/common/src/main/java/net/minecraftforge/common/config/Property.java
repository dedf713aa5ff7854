// Stand-in for Forge's config Property.
package net.minecraftforge.common.config;

public class Property {
    private final String value;

    public Property(String value) {
        this.value = value;
    }

    public String getString() {
        return value;
    }

    public int getInt() {
        // Throws on a bad number, where Forge returns a fallback.
        return Integer.parseInt(value.trim());
    }
}
