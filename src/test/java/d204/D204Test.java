/*
 * Runs the D204 form end to end by filling Info objects, rendering them through Pdf_v0 or
 * PdfCreator, then reopening the PDF with OpenPDF. The tests check form field values and that the
 * embedded XML matches the source. They also cover the CAEN and county lookups that feed some
 * fields.
 */
package d204;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import com.lowagie.text.pdf.AcroFields;
import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfNameTree;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PRStream;

import dec.Info;

public class D204Test {
	private static final String XML="test/D204_t2.xml";

	/**
	 * The month is fixed at 1, so the period compared against the version table is "<an>-01". All
	 * other common fields stay null.
	 */
	private static Info info(String an, String rec, String judet, String categVenit) {
		Info info=new Info();
		info._an=an;
		info._luna="1";
		info._rec=rec;
		info.setValue("judet",judet);
		info.setValue("categ_venit",categVenit);
		return(info);
	}

	private static AcroFields campuri(String pdfFile) throws Exception {
		return(new PdfReader(pdfFile).getAcroFields());
	}

	// continutul fisierului atasat, dupa nume
	private static byte[] atasat(String pdfFile, String nume) throws Exception {
		PdfReader reader=new PdfReader(pdfFile);
		// Follows the catalog's Names entry, then the EmbeddedFiles name tree, then the file spec
		// and its EF F stream. An unknown name ends in an exception rather than a failed
		// assertion.
		PdfDictionary spec=(PdfDictionary)PdfReader.getPdfObject(PdfNameTree.readTree(reader.getCatalog()
				.getAsDict(PdfName.NAMES).getAsDict(PdfName.EMBEDDEDFILES)).get(nume));
		return(PdfReader.getStreamBytes((PRStream)PdfReader.getPdfObject(spec.getAsDict(PdfName.EF).get(PdfName.F))));
	}

	@Test
	public void mainScrieDeclaratiaCuXmlAtasat() throws Exception {
		Pdf_v0.main(new String[0]);
		AcroFields f=campuri("test/D204_t2.pdf");
		assertEquals("40 - Municipiul Bucuresti",f.getField("Judet"));
		assertEquals("2",f.getField("Sector"));
		assertEquals("2 - Asociere fara personalitate juridica",f.getField("forma_org"));
		assertEquals("xyzu",f.getField("den_r"));
		assertEquals("2016",f.getField("an_r"));
		assertEquals("3",f.getField("categ_venit"));
		// An unset mark is a single space, while rec "1" yields "X" in the next test.
		assertEquals(" ",f.getField("d_rec"));
		assertEquals("8412 - Administratie publica si aparare; asigurari sociale din sistemul public",f.getField("CAEN"));
		// The attachment must be byte-identical to the source XML.
		assertArrayEquals(Files.readAllBytes(new File(XML).toPath()),atasat("test/D204_t2.pdf","D204_t2.xml"));
	}

	@Test
	public void regulileFormularului() throws Exception {
		String pdf=File.createTempFile("d204",".pdf").getPath();
		assertEquals("",new Pdf_v0().createPdf(info("2015","1","5","1"),pdf,XML,null));
		AcroFields f=campuri(pdf);
		assertEquals("1 - Venituri comerciale",f.getField("categ_venit"));
		assertEquals("X",f.getField("d_rec"));
		assertEquals("05 - Bihor",f.getField("Judet"));
		assertNull(f.getField("Sector"));
		assertEquals("99",Judet.cautaJudete("99"));
		// A missing XML makes attaching fail in finalizeDoc, whose message starts with "eroare".
		assertTrue(new Pdf_v0().createPdf(info("2016","0","40","1"),pdf,"test/lipsa.xml",null).startsWith("eroare"));
	}

	@Test
	public void caenNumesteDiviziunea() {
		assertEquals("4520 - Comert cu ridicata si cu amanuntul, intretinerea si repararea autovehiculelor si a motocicletelor",
				Caen.cautaCaen("4520"));
		assertEquals("4000",Caen.cautaCaen("4000"));
		assertEquals("",Caen.cautaCaen(null));
	}

	@Test
	public void pdfCreatorAlegeVersiunea() throws Exception {
		File pdf=File.createTempFile("d204",".pdf");
		assertEquals("",new PdfCreator().createPdf(info("2016","0","40","1"),pdf.getPath(),XML,null));
		assertEquals("2016",campuri(pdf.getPath()).getField("an_r"));
		assertNotNull(atasat(pdf.getPath(),"D204_t2.xml"));
		pdf.delete();
		// For 2013, createPdf returns a non-empty message and writes no file, as the next line
		// checks.
		assertNotEquals("",new PdfCreator().createPdf(info("2013","0","40","1"),pdf.getPath(),XML,null));
		assertFalse(pdf.exists());
	}
}
