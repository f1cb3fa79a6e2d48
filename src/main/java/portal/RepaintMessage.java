/*
 * Message whose dispatch calls SceneGraphics.flush.
 */
package portal;

import com.bydeluxe.bluray.msg.Message;

class RepaintMessage
  implements Message
{
  public void dispatch()
  {
    SceneGraphics.flush();
  }

  public String toString()
  {
    return "RepaintMessage";
  }
}
