// Stand-in for the maker's com4j.base library, which can't be had.
module com4j.base {
	exports com.gitee.selrelor.com4j.base;
}
