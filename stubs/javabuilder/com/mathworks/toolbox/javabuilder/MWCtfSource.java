/* Stand-in for MATLAB's javabuilder API. */
package com.mathworks.toolbox.javabuilder;

import java.io.IOException;
import java.io.InputStream;

/** Where a component's files are read from. */
public interface MWCtfSource
{
    /** Opens the component's file of that name. */
    InputStream open(String name) throws IOException;
}
