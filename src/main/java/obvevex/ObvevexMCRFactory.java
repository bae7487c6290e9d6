package obvevex;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
 * Provides static <code>newInstance</code> factory methods to construct and
 * initialize an instance of the
 * <code>com.mathworks.toolbox.javabuilder.internal.MWMCR</code> class.
 *
 * @see com.mathworks.toolbox.javabuilder.internal.MWMCR
 */
public class ObvevexMCRFactory
{
    // Id of the component archive this class uses
    private static final String sComponentId = "intoptimator_59969B03A719C34F73B5C0B3AE719852";

    // Name of the component (NOTE: not the Java class)
    private static final String sComponentName = "obvevex";

    //  Component's default creation options
    private static final MWComponentOptions sDefaultComponentOptions =
        new MWComponentOptions(
            MWCtfExtractLocation.EXTRACT_TO_CACHE,
            new MWCtfClassLoaderSource(ObvevexMCRFactory.class)
        );
    
    // Not instantiable
    private ObvevexMCRFactory() {}

    public static MWMCR newInstance(MWComponentOptions componentOptions) throws MWException
    {
        // A null componentOptions throws NullPointerException here.
        if (null == componentOptions.getCtfSource()) {
            // Fall back to the default CTF source on a copy of the given options
            componentOptions = new MWComponentOptions(componentOptions);
            componentOptions.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }
        // Every instance gets the same component name and archive id, whatever options are passed.
        return MWMCR.newInstance(
            componentOptions, ObvevexMCRFactory.class, sComponentName, 
            sComponentId,
            new int[]{8,5,0}
        );
    }

    public static MWMCR newInstance() throws MWException
    {
        // By default the archive is extracted to the cache and read through this class's class
        // loader.
        return newInstance(sDefaultComponentOptions);
    }
}
