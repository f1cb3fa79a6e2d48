/* Stand-in for the Blu-ray player's org.bluray.ti.selection.TitleContext (platform API, not served by any registry). */
package org.bluray.ti.selection;

import javax.tv.service.selection.ServiceContext;

import org.bluray.ti.Title;

/** The service context of a Blu-ray player, which presents one title at a time. */
public interface TitleContext extends ServiceContext {
    void start(Title title, boolean restart);
}
