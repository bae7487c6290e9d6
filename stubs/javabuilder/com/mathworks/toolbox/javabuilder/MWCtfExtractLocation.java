/* Stand-in for MATLAB's javabuilder API. */
package com.mathworks.toolbox.javabuilder;

import java.io.File;

/** The folder a component's files are extracted to. */
public class MWCtfExtractLocation extends File
{
    /** A cache folder under java.io.tmpdir. */
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE =
        new MWCtfExtractLocation(System.getProperty("java.io.tmpdir") + "/mcrCache");

    /** Extracts to the folder at that path. */
    public MWCtfExtractLocation(String path)
    {
        super(path);
    }
}
