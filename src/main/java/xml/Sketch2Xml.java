/*
 * Serializes a list of strokes into a DOM document and writes it to a randomly named XML file.
 * write rebuilds the shared document field on each call, fills it, then streams it to disk. Under
 * a root "sketch" element, every point of every stroke is written first as a "point" element. Then
 * each stroke is written as a "stroke" element whose "arg" children refer to those points by id.
 */
package xml;

import bean.InkInfo;
import bean.StrokeInfo;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

/**
 * writes list of strokeinfo records into xml file<br>
 * 
 */
public class Sketch2Xml {

	private Document document;

	/**
	 * writes xml file into the directoy dir<br>
	 * name of the file is assigned randomly
	 * @param dir name of the directory
	 * @param strokes stroke info list that will be written into the file
	 * @return name of the written file
	 * @throws IOException
	 */
	public String write(String dir, List<StrokeInfo> strokes)
			throws IOException {

		// Lets callers pass "out" or "out/" alike; "out" with a random name gives
		// "out/<uuid>.xml".
		if(!dir.endsWith("/")){
			dir+="/";
		}
		createDocument();
		prepareDocument(strokes);

		String filename = UUID.randomUUID().toString()+".xml";
		stream2File(dir+filename);

		return filename;
	}

	private void prepareDocument(List<StrokeInfo> strokes) {

		Element root = document.createElement("sketch");
		document.appendChild(root);
		Attr sketchId = document.createAttribute("id");
		sketchId.setNodeValue(UUID.randomUUID().toString());
		root.setAttributeNode(sketchId);


		// All points are emitted before any stroke, so two strokes with 3 and 2 points give 5
		// point elements followed by 2 stroke elements.
		for (StrokeInfo s : strokes) {
			List<InkInfo> inks = s.getInkList();
			for (InkInfo i : inks) {
				Node pointNode = createPointNode(i);			
				root.appendChild(pointNode);
			}
		}
		for (StrokeInfo s : strokes) {
			Node strokeNode = createStrokeNode(s);
			root.appendChild(strokeNode);
		}
	}

	private Node createStrokeNode(StrokeInfo s) {
		Element stroke = document.createElement("stroke");
		stroke.setAttributeNode(createAttribute("id",s.getId().toString()));
		stroke.setAttributeNode(createAttribute("visible","true"));

		List<InkInfo> inkList = s.getInkList();
		for(InkInfo i:inkList){
			Element argelement = document.createElement("arg");
			stroke.appendChild(argelement);
			// Each arg holds a point id as text, matching the id attribute of a point element
			// written earlier.
			argelement.setAttributeNode(createAttribute("type","point"));

			//add nodetext for the node.
			Text pointId = document
					.createTextNode(i.getId().toString());
			argelement.appendChild(pointId);

		}
		return stroke;
	}

	private void stream2File(String filename) throws IOException{

		FileOutputStream fos = new FileOutputStream(filename);

		// Transformation errors are only printed, not thrown; the file may then be left empty or
		// partial.
		try {
			TransformerFactory tf = TransformerFactory.newInstance();

			Transformer trans = tf.newTransformer();

			StreamResult sr = new StreamResult(fos);

			trans.transform(new DOMSource(document), sr);
		}catch (Exception ioe) {
			ioe.printStackTrace();
		} finally {
			// The stream is closed whether or not the transform succeeded; only opening or closing
			// the file can throw IOException to the caller.
			fos.close();
		}
	}
	private void createDocument() {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try
		{
			DocumentBuilder builder = factory.newDocumentBuilder();
			document = builder.newDocument();
		} catch (ParserConfigurationException pce) {
			pce.printStackTrace();
		}
	}

	private Node createPointNode(InkInfo inkInfo) {
		Element point = document.createElement("point");
		point.setAttributeNode(createAttribute("id",inkInfo.getId().toString()));
		// Numbers become attribute text by string concatenation; pressure is not written.
		point.setAttributeNode(createAttribute("time", inkInfo.getTime()+""));
		point.setAttributeNode(createAttribute("x",inkInfo.getX()+""));
		point.setAttributeNode(createAttribute("y",inkInfo.getY()+""));
		return point;
	}

	private Attr createAttribute(String name, String value) {
		Attr attr = document.createAttribute(name);
		attr.setValue(value);
		return attr;
	}
}
