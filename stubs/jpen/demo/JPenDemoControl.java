// Stand-in for the pen library JPen, which no registry here serves: only this class's name is used.
package jpen.demo;

public class JPenDemoControl {
}
