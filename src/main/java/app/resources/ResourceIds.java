package app.resources;

public final class ResourceIds {
   // Attribute resource ids used as a styleable array.
   public static final int[] ids = new int[]{2130903135, 2130903964};
}
