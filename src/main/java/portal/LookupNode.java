/*
 * A node that carries a list of items and a table of child nodes keyed by strings compared without
 * regard to case.
 */
package portal;

import java.util.ArrayList;
import java.util.Hashtable;

public class LookupNode {
   private ArrayList items;
   private Hashtable entries;

   public ArrayList getItems() {
      return this.items;
   }

   public void setItems(ArrayList items) {
      this.items = items;
   }

   /**
    * Keys are lower-cased on every put and lookup, so "Intro" and "INTRO" reach the same child;
    * the table only exists after the first putEntry.
    */
   public boolean hasEntry(String key) {
      return this.entries != null && this.entries.containsKey(key.toLowerCase());
   }

   public void putEntry(String key, LookupNode node) {
      if (this.entries == null) {
         this.entries = new Hashtable();
      }

      this.entries.put(key.toLowerCase(), node);
   }

   public LookupNode getEntry(String key) {
      return this.entries != null ? (LookupNode)this.entries.get(key.toLowerCase()) : null;
   }
}
