// Stand-in for Forge's overlay event.
package net.minecraftforge.client.event;

public class RenderGameOverlayEvent {
    public final ElementType type;

    public RenderGameOverlayEvent(ElementType type) {
        this.type = type;
    }

    /**
     * Only HOTBAR here; Forge defines many element types.
     */
    public enum ElementType {
        HOTBAR
    }

    public static class Post extends RenderGameOverlayEvent {
        public Post(ElementType type) {
            super(type);
        }
    }
}
