/*
 * Comparator whose kind picks the ordering. Kinds 0 to 2 use the report data's own compareTo, 3
 * compares Doubles, 4 compares attribute keys, and 5 and the default compare report files by name.
 */
package app.report.sort;

import attributes.Attribute;
import attributes.AttributeEntry;

import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.anrreport.ANRHandler;
import com.facebook.internal.instrument.crashreport.CrashHandler;
import com.facebook.internal.instrument.errorreport.ErrorReportData;
import com.facebook.internal.instrument.errorreport.ErrorReportHandler;

import files.ReportFiles;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;

public final class ReportComparator implements Comparator {
    // Selects which of the comparisons below this instance performs.
    public final int kind;

    public ReportComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (this.kind) {
            case 0:
                return ((InstrumentData) o1).compareTo((InstrumentData) o2);
            case 1:
                return ((InstrumentData) o1).compareTo((InstrumentData) o2);
            case 2:
                return ((ErrorReportData) o1).compareTo((ErrorReportData) o2);
            case 3:
                return ((Double) o1).compareTo((Double) o2);
            case 4:
                // Both arguments must be AttributeEntry instances, ordered by their keys'
                // compareTo.
                return ((AttributeEntry) ((Attribute) o1)).key.compareTo(((AttributeEntry) ((Attribute) o2)).key);
            case 5:
                File file = (File) o1;
                File otherFile = (File) o2;
                Charset charset = ReportFiles.charset;
                String name = file.getName();
                int prefixLength = ReportFiles.prefixLength;
                // Only the first prefixLength characters count, so files sharing that prefix
                // compare equal. A name shorter than prefixLength makes substring throw
                // StringIndexOutOfBoundsException.
                return name.substring(0, prefixLength).compareTo(otherFile.getName().substring(0, prefixLength));
            default:
                File first = (File) o1;
                File second = (File) o2;
                Charset fileCharset = ReportFiles.charset;
                // The arguments are swapped so names sort in descending order: "b" comes before
                // "a".
                return second.getName().compareTo(first.getName());
        }
    }
}
