// Stand-in for the maker's com4j.basex library, which can't be had.
module com4j.basex {
	exports com.gitee.selrelor.com4j.basex.doc;
}
