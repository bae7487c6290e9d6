/* Stand-in for MATLAB's javabuilder API. */
package com.mathworks.toolbox.javabuilder;

/** An object holding resources that must be freed. */
public interface Disposable
{
    /** Frees the resources of this object. */
    void dispose();
}
