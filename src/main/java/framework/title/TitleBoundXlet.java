/*
 * Xlet that reports its title's lifecycle to a TitleChangeHandler looked up in the IxcRegistry.
 * initXlet must run first, since it stores the context and builds the lookup path from the
 * dvb.org.id property and the first two Xlet arguments. startXlet records the low PSR value as the
 * title id and reports that the title started. destroyXlet reports the title destroyed only when
 * the PSR value differs from the recorded one. Lookup and handler failures are swallowed in both.
 */
package framework.title;

import javax.tv.xlet.Xlet;
import javax.tv.xlet.XletContext;
import javax.tv.xlet.XletStateChangeException;

import org.dvb.io.ixc.IxcRegistry;

import portal.PsrReader;

public class TitleBoundXlet implements Xlet
{
    private XletContext context;
    private String ixcPath;
    private int titleId;
    
    public TitleBoundXlet()
    {
    }
    
    public void initXlet(XletContext ctx)
    throws XletStateChangeException
    {
        context = ctx;
        // Example: org id 1 with no arguments gives "/1/4000/TitleChangeHandler", as both argument
        // helpers fall back to defaults.
        ixcPath = "/" + getOrgId() + "/" + getArgsId() + "/" + getHandlerName();
    }

    public void startXlet()
    throws XletStateChangeException
    {
        try
        {
            TitleChangeHandler handler =
                (TitleChangeHandler)IxcRegistry.lookup(context, ixcPath);
            // Recorded for comparison in destroyXlet and sent as the title id.
            titleId = PsrReader.getPsrLow();
            handler.titleStarted(titleId);
        }
        catch (Exception e)
        {
        }
    }

    public void pauseXlet()
    {
    }

    public void destroyXlet(boolean unconditional)
    throws XletStateChangeException
    {
        try
        {
            // An unchanged PSR value means the same title is still current, so no destroyed notice
            // is sent.
            if(titleId != PsrReader.getPsrLow())
            {
                TitleChangeHandler handler = 
                    (TitleChangeHandler)IxcRegistry.lookup(context, ixcPath);
                handler.titleDestroyed(titleId);
            }
        }
        catch (Exception e)
        {
        }
    }

    private String getArgsId()
    {
        try
        {
            // Null or empty ARGS throws here and is caught, giving the default 4000.
            return ((String[])context.getXletProperty(XletContext.ARGS))[0];
        }
        catch (Exception e)
        {
        }
        return "4000";
    }

    private String getOrgId()
    {
        return (String)context.getXletProperty("dvb.org.id");
    }

    private String getHandlerName()
    {
        try
        {
            String args[] = (String[])context.getXletProperty(XletContext.ARGS);
            // With only one argument the second defaults to the standard handler name.
            if (args.length <= 1)
            {
                return "TitleChangeHandler";
            }
            return args[1];
        }
        catch (Exception e)
        {
        }
        
        return "TitleChangeHandler";
    }
}
