package portal;

/**
 * Exception carrying an index and a label
 **/
public class ListItem extends NestedException {
	  /**
	   * Kept beside the message and not exposed by any getter here.
	   */
	  private int index;
	  private String label;
	  
	  public ListItem(int index, String label, String message) {
	    super(message);
	    this.index = index;
	    this.label = label;
	  }
}
