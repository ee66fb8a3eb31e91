package app.serialization;

import java.util.List;

/**
 * Describes a serializable entity: its name, kind, annotations and child elements.
 */
public interface SerialDescriptor {

  /**
   * Name of the described entity.
   */
    public String getSerialName();

  /**
   * Returns kind of the descriptor.
   */
    public SerialKind getKind();

  /**
   * Returns number of child elements in this descriptor.
   */
    public int getElementsCount();

  /**
   * Returns list of annotations of the entity.
   */
  public List getAnnotations();

  /**
   * Returns list of annotations of the element at the specified index.
   */
    public List getElementAnnotations(int index);

    /**
     * These two describe the entity itself rather than one of its elements, so unlike the element
     * methods they take no index.
     */
    public boolean isInline();

    public boolean isNullable();

  /**
   * Returns name of the child element at the specified index.
   */
    public String getElementName(int index);

  /**
   * Returns index of the child element by the specified name.
   */
    public int getElementIndex(String name);

  /**
   * Returns descriptor of the child element at the specified index.
   */
    public SerialDescriptor getElementDescriptor(int index);

  /**
   * Returns whether the element at the specified index is optional.
   */
    public boolean isElementOptional(int index);
}
