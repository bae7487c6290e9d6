/* Stand-in for the MATLAB Runtime: runs M-functions in GNU Octave. */
package com.mathworks.toolbox.javabuilder.internal;

import static java.nio.file.StandardCopyOption.REPLACE_EXISTING;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.StringJoiner;

/** A runtime instance running a component's M-functions. */
public class MWMCR
{
    private final Path fFolder;
    private boolean fDisposed;

    private MWMCR(Path folder)
    {
        fFolder = folder;
    }

    /** Extracts the component and intlinprog.m to the extract location. */
    public static MWMCR newInstance(MWComponentOptions options, Class<?> factoryClass, String componentName,
                                    String componentId, int[] version) throws MWException
    {
        Path folder = options.getExtractLocation().toPath().resolve(componentId);
        try (InputStream component = options.getCtfSource().open(componentName + ".m");
             InputStream toolbox = MWMCR.class.getResourceAsStream("/intlinprog.m"))
        {
            Files.createDirectories(folder);
            Files.copy(component, folder.resolve(componentName + ".m"), REPLACE_EXISTING);
            Files.copy(toolbox, folder.resolve("intlinprog.m"), REPLACE_EXISTING);
        }
        catch (IOException e)
        {
            throw new MWException(e.toString());
        }
        return new MWMCR(folder);
    }

    /** Runs the M-function in octave-cli; outputs are double[rows][cols]. */
    public void invoke(List lhs, List rhs, MWFunctionSignature signature) throws MWException
    {
        if (fDisposed)
            throw new MWException("The runtime instance has been disposed");
        StringJoiner inputs = new StringJoiner(", ", signature.fName + "(", ");\n");
        for (Object input : rhs)
            inputs.add(toOctave(input));
        String script = "addpath('" + fFolder + "');\n[o{1:" + lhs.size() + "}] = " + inputs + "for k = 1:" + lhs.size()
            + ", printf('%d %d\\n', size(o{k})); printf('%.17g\\n', o{k}.'); end\n";
        try
        {
            // Each call starts a new octave-cli process, unlike the MATLAB Runtime, which stays
            // loaded in the Java process for the instance's life.
            Process octave = new ProcessBuilder("octave-cli", "-q").start();
            octave.getOutputStream().write(script.getBytes());
            octave.getOutputStream().close();
            Scanner out = new Scanner(new String(octave.getInputStream().readAllBytes()));
            String error = new String(octave.getErrorStream().readAllBytes());
            if (octave.waitFor() != 0)
                throw new MWException(error.split("\n")[0]);
            for (int k = 0; k < lhs.size(); k++)
            {
                double[][] value = new double[out.nextInt()][out.nextInt()];
                for (double[] row : value)
                    for (int j = 0; j < row.length; j++)
                        row[j] = Double.parseDouble(out.next());
                lhs.set(k, value);
            }
        }
        catch (IOException | InterruptedException e)
        {
            throw new MWException(e.toString());
        }
    }

    private static String toOctave(Object value)
    {
        if (value == null)
            return "[]";
        if (value instanceof String)
            return "'" + value + "'";
        if (value.getClass().isArray())
        {
            StringJoiner elements = new StringJoiner(value.getClass().getComponentType().isArray() ? ";" : " ", "[", "]");
            for (int i = 0; i < Array.getLength(value); i++)
                elements.add(toOctave(Array.get(value, i)));
            return elements.toString();
        }
        return value.toString().replace("Infinity", "Inf");
    }

    /** Returns the inputs as a List. */
    public static List getRhsCompat(Object[] rhs, MWFunctionSignature signature)
    {
        return Arrays.asList(rhs);
    }

    /** Runs the M-function on the arguments as text and prints each output. */
    public void runMain(MWFunctionSignature signature, String[] args) throws MWException
    {
        Object[] lhs = new Object[signature.fMaxOutputs];
        invoke(Arrays.asList(lhs), Arrays.asList(args), signature);
        for (Object output : lhs)
            System.out.println(Arrays.deepToString((Object[]) output));
    }

    /** Frees this runtime: later calls throw MWException. */
    public void dispose()
    {
        // Only a flag is set here and nothing else is released, unlike the real runtime, which
        // frees its native resources.
        fDisposed = true;
    }
}
