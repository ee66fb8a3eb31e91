package app.ui.resources;

/** A kind of Android resource kept in density folders, e.g. "drawable" or "mipmap". */
public interface FolderResource {
    String getType();
}
