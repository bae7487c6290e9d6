package obvevex;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The Obvevex class provides Java access to the M-function ``obvevex``.
 */
public class Obvevex extends MWComponentInstance<Obvevex>
{
    /**
     * Tracks all instances of this class so that they can be disposed of
     * together.
     */
    private static final Set<Disposable> sInstances = new HashSet<Disposable>();

    /**
     * Maintains information used in calling the <code>obvevex</code> M-function.
     */
    private static final MWFunctionSignature sObvevexSignature =
        new MWFunctionSignature(/* max outputs = */ 2,
                                /* has varargout = */ false,
                                /* function name = */ "obvevex",
                                /* max inputs = */ 8,
                                /* has varargin = */ false);

    /**
     * Internal constructor wrapping an already created MCR instance.
     */
    private Obvevex(MWMCR mcr) throws MWException
    {
        // The instance is registered only after the runtime wrapper is built, so a constructor
        // that throws here leaves nothing in sInstances.
        super(mcr);
        // add this to sInstances
        synchronized(Obvevex.class) {
            // The lock on Obvevex.class guards sInstances, and dispose and disposeAllInstances
            // take the same lock. The set is not synchronized on its own.
            sInstances.add(this);
        }
    }

    /**
     * Constructs a new instance of the <code>Obvevex</code> class using the
     * default component options.
     * 
     * @throws MWException An error has occurred during the function call or
     *         during the initialization of the component instance.
     */
    public Obvevex() throws MWException
    {
        this(ObvevexMCRFactory.newInstance());
    }

    private static MWComponentOptions getPathToComponentOptions(String path)
    {
        // The one directory serves as both the place the archive is extracted to and the source it
        // is read from.
        return new MWComponentOptions(new MWCtfExtractLocation(path),
                                      new MWCtfDirectorySource(path));
    }

    /**
     * Constructs a new instance of the <code>Obvevex</code> class whose component
     * archive is read from and extracted to the given directory.
     * @param pathToComponentCTFArchive Path to component directory.
     * @throws MWException An error has occurred during the function call or
     *         during the initialization of the component instance.
     */
    public Obvevex(String pathToComponentCTFArchive) throws MWException
    {
        this(ObvevexMCRFactory.newInstance(getPathToComponentOptions(pathToComponentCTFArchive)));
    }

    /**
     * Constructs a new instance of the <code>Obvevex</code> class with the
     * given creation options.
     * 
     * @param options Creation options for the component
     * @throws MWException An error has occurred during the function call or
     *         during the initialization of the component instance.
     */
    public Obvevex(MWComponentOptions options) throws MWException
    {
        this(ObvevexMCRFactory.newInstance(options));
    }

    /**
     * Frees native resources associated with this object
     */
    public void dispose()
    {
        try {
            super.dispose();
        } finally {
            // This runs in finally so the instance leaves sInstances even when the native dispose
            // throws. A later disposeAllInstances then does not reach it again.
            synchronized(Obvevex.class) {
                sInstances.remove(this);
            }
        }
    }

    /**
     * Runs the <code>obvevex</code> M-function as a main function with the
     * given command-line arguments, printing any error.
     *
     * @param args The inputs with which to call the M function.
     */
    public static void main(String[] args)
    {
        try {
            MWMCR mcr = ObvevexMCRFactory.newInstance();
            // The signature allows at most 8 inputs and 2 outputs. The command-line strings are
            // passed as the inputs.
            mcr.runMain( sObvevexSignature, args);
            // This is skipped when runMain throws. Every Throwable is printed rather than
            // propagated, so main never ends with an exception.
            mcr.dispose();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Disposes of all Obvevex instances
     */
    public static void disposeAllInstances()
    {
        synchronized(Obvevex.class) {
            // The loop runs over a copy because each dispose removes itself from sInstances under
            // the same reentrant lock. Iterating the set directly would fail.
            for (Disposable instance : sInstances.toArray(new Disposable[0]))
                instance.dispose();
            sInstances.clear();
        }
    }

    /**
     * Provides the interface for calling the <code>obvevex</code> M-function where the caller
     * passes output arguments.
     * 
     * @param lhs List in which to return outputs. Number of outputs (nargout) is
     * determined by allocated size of this List.
     *
     * @param rhs List containing inputs.
     * 
     * @throws MWException An error has occurred during the function call.
     */
    public void obvevex(List lhs, List rhs) throws MWException
    {
        fMCR.invoke(lhs, rhs, sObvevexSignature);
    }

    /**
     * Provides the interface for calling the <code>obvevex</code> M-function where the caller
     * passes output arguments.
     * 
     * @param lhs array in which to return outputs. Number of outputs (nargout)
     * is determined by allocated size of this array.
     *
     * @param rhs array containing inputs.
     * 
     * @throws MWException An error has occurred during the function call.
     */
    public void obvevex(Object[] lhs, Object[] rhs) throws MWException
    {
        // Arrays.asList returns a fixed-size view backed by lhs. Outputs written through it land
        // in the caller's array, and its length is the nargout.
        fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sObvevexSignature);
    }

    /**
     * Provides the standard interface for calling the <code>obvevex</code> M-function with
     * up to 8 input arguments.
     * 
     * @param nargout Number of outputs requested 
     * @param rhs The inputs to the M function.
     * @return Array of length nargout containing the function outputs.
     * 
     * @throws MWException An error has occurred during the function call.
     */
    public Object[] obvevex(int nargout, Object... rhs) throws MWException
    {
        // A negative nargout throws NegativeArraySizeException here. Zero returns an empty array.
        Object[] lhs = new Object[nargout];
        fMCR.invoke(Arrays.asList(lhs),
                    MWMCR.getRhsCompat(rhs, sObvevexSignature),
                    sObvevexSignature);
        return lhs;
    }
}
