package pdf;

import dec.Info;

/*
 * Baza punctului de intrare al unei declaratii: alege din tabela de versiuni clasa care
 * deseneaza formularul pentru perioada declaratiei. Un rand al tabelei:
 * "<prima perioada aaaa-ll> <versiune pdf> <n> <data versiunii>", clasa fiind <declaratie>.Pdf_v<n>.
 */
public abstract class PdfCreatorRoot {
	private String declarationName;
	private String[] dateVersionTable;

	public void initialize(String declarationName, String[] dateVersionTable) {
		this.declarationName=declarationName;
		this.dateVersionTable=dateVersionTable;
	}

	public abstract int getZipOption();

	public String createPdf(Info info, String pdfFile, String xmlFile, String attFile) {
		// Zero-pads the month so the period compares with the table's "aaaa-ll". Year 2016 and
		// month 1 give "2016-01".
		String perioada=info._an+"-"+(info._luna.length()==1?"0":"")+info._luna;
		String[] versiune=null;
		// Keeps the last row starting at or before the period, so rows must stay in ascending
		// order.
		for(String rand:dateVersionTable)
			if(rand.substring(0,7).compareTo(perioada)<=0)
				versiune=rand.split(" ");
		if(versiune==null) return("nu exista formular PDF pentru perioada "+perioada);
		try {
			PdfRoot pdf=(PdfRoot)Class.forName(declarationName+".Pdf_v"+versiune[2]).getDeclaredConstructor().newInstance();
			return(pdf.createPdf(info,pdfFile,xmlFile,attFile));
		}catch(Throwable e) {
			return("eroare creare PDF: "+e.toString());
		}
	}
}
