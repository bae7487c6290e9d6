/* Stand-in for MATLAB's javabuilder API. */
package com.mathworks.toolbox.javabuilder;

/** Where a component is read from and extracted to. */
public class MWComponentOptions
{
    private final MWCtfExtractLocation fExtractLocation;
    private MWCtfSource fCtfSource;

    /** Constructs the options. */
    public MWComponentOptions(MWCtfExtractLocation extractLocation, MWCtfSource ctfSource)
    {
        fExtractLocation = extractLocation;
        fCtfSource = ctfSource;
    }

    /** Copies the options. */
    public MWComponentOptions(MWComponentOptions options)
    {
        this(options.fExtractLocation, options.fCtfSource);
    }

    /** Returns where the component is read from. */
    public MWCtfSource getCtfSource()
    {
        return fCtfSource;
    }

    /** Sets where the component is read from. */
    public void setCtfSource(MWCtfSource ctfSource)
    {
        fCtfSource = ctfSource;
    }

    /** Returns where the component is extracted to. */
    public MWCtfExtractLocation getExtractLocation()
    {
        return fExtractLocation;
    }
}
