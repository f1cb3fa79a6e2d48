/*
 * Reads and writes a text file in a given directory as a list of UTF-8 lines. readLines returns
 * the file's lines in order, and writeLines replaces the file with one line per list element.
 */
package portal;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

public class FileLineStore 
{
    private File file;

    /**
     * Protected, so instances come from subclasses or code in this package.
     */
    protected FileLineStore(File directory, String name) 
    {
        file = new File(directory, name);
    }

    public ArrayList readLines() throws Exception 
    {
        ArrayList lines = new ArrayList();
        
        // A missing file is not an error: the result is an empty list.
        if(!file.exists())
        {
        	return lines;
        }
        
        FileInputStream in = new FileInputStream(file);
        InputStreamReader streamReader = new InputStreamReader(in, "UTF-8");
        BufferedReader bufferedReader = new BufferedReader(streamReader);
        
        try
        {
        	String line = null;
        	while((line = bufferedReader.readLine()) != null)
        	{
        		lines.add(line);
        	}
        }
        finally
        {
        	// Closing the BufferedReader also closes the wrapped reader and file stream, including
        	// when readLine throws.
        	bufferedReader.close();
        }
        
        return lines;
    }

    public void writeLines(ArrayList lines) 
    {
        try 
        {
            // FileOutputStream truncates any existing file before the first line is written.
            FileOutputStream out = new FileOutputStream(file.getAbsolutePath());
            OutputStreamWriter streamWriter = new OutputStreamWriter(out, "UTF-8");
            BufferedWriter bufferedWriter = new BufferedWriter(streamWriter);
            try 
            {
            	int lineCount = lines.size();
            	for(int indexx = 0; indexx < lineCount; indexx++)
            	{
            		// Every element must be a String; another type fails the cast and is logged
            		// like an I/O error.
            		bufferedWriter.write((String)lines.get(indexx));
            		bufferedWriter.newLine();
            		// Flushing after each line keeps the lines written before a failure in the
            		// file.
            		bufferedWriter.flush();
            	}
            } 
            finally 
            {
                bufferedWriter.close();
            }
        } 
        catch (Exception x) 
        {
            // Failures are logged rather than thrown, so unlike readLines the caller gets no sign
            // that writing failed.
            AppLog.logThrowable(x, 4);
        }
    }
}
