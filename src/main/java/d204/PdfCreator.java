/*
 * Declares the d204 form name and its single version-table entry to PdfCreatorRoot at
 * construction, and reports zip option 0.
 */
package d204;

import pdf.PdfCreatorRoot;

public class PdfCreator extends PdfCreatorRoot {

	public final static String DECLARATION_name="d204";
	private static String[] _dateVersionTable = {
		"2014-01 P2.0.1 0 2016-12-14"
		};
	
	public PdfCreator() {
		super();
		initialize(DECLARATION_name,_dateVersionTable);
	}

	@Override
	public int getZipOption() {
    	return(0);
    }

    
}
